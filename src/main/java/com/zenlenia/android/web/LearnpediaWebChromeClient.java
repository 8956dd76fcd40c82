/*
 * Gives a WebView a console handler that reports every page console message as handled by
 * returning true.
 */
package com.zenlenia.android.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class LearnpediaWebChromeClient extends WebChromeClient {

    /**
     * Consumes console messages (console.log) from the page without showing them.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(consoleMessage.message());
        stringBuilder.append(" -- From line ");
        stringBuilder.append(consoleMessage.lineNumber());
        stringBuilder.append(" of ");
        stringBuilder.append(consoleMessage.sourceId());
        return true;
    }
}
