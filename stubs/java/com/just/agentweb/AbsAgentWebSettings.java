// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves. Written from
// the app's callers; not the vendor's code.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings of an {@link AgentWeb}'s WebView. {@link #bindAgentWebSupport} runs when the AgentWeb
 * gets ready; subclasses call {@link #toSetting} and then change {@link #getWebSettings()}.
 */
public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /** Takes the settings of this WebView for {@link #getWebSettings()}. */
    public void toSetting(WebView webView) {
        webSettings = webView.getSettings();
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
