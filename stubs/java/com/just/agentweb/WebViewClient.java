// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.just.agentweb;

/** The page-navigation callbacks given to {@link AgentWeb.CommonBuilder#setWebViewClient}. */
public class WebViewClient extends android.webkit.WebViewClient {
}
