package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web engine's SSL error handler (the engine is a renderer, not rebuilt): the app
 * calls nothing on it.
 */
public interface SslErrorHandler {
}
