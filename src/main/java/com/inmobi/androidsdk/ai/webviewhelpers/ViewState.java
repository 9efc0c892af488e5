package com.inmobi.androidsdk.ai.webviewhelpers;

/**
 * Close is handled only in DEFAULT, EXPANDING, EXPANDED and HIDDEN.
 */
public enum ViewState {
    LOADING, /// In the LOADING state
    DEFAULT,/// In the DEFAULT state
    RESIZED,/// IN the RESIZED AD state
    EXPANDED,/// In the EXPANDED state
    EXPANDING,/// In the EXPANDING state
    HIDDEN/// In the HIDDEN state
}
