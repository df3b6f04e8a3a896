package com.sydenex.qhlibrary.bean;

/**
 * Stand-in for the game SDK's order, read from the page's pay JSON. The stand-in's billing answers
 * unpaid whatever the order, so it holds nothing.
 */
public class PayBean {
}
