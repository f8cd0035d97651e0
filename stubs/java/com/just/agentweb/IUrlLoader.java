// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.just.agentweb;

/** Loads pages into an {@link AgentWeb}'s WebView. */
public interface IUrlLoader {
    void loadUrl(String url);
}
