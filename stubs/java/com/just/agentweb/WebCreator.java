// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives access to the WebView an {@link AgentWeb} created. */
public interface WebCreator {
    WebView getWebView();
}
