package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web engine's SSL error (the engine is a renderer, not rebuilt): the app reads
 * nothing from it.
 */
public interface SslError {
}
