/*
 * Wraps one immutable Info. AdsAndHandlersTest shows HtmlLinkDialogListener picking primaryHtml,
 * secondaryHtml or extraHtml for kind 0, 1 or 2, and showing no dialog when the picked text is
 * empty.
 */
package org.project.app.ui.holders;

/**
 * Holds the three HTML texts that HtmlLinkDialogListener shows.
 */
public final class InfoBinder {

    public final Info info;

    public InfoBinder(Info info) {
        this.info = info;
    }

    public static final class Info {

        public final String primaryHtml;
        public final String secondaryHtml;
        public final String extraHtml;

        public Info(String primaryHtml, String secondaryHtml, String extraHtml) {
            this.primaryHtml = primaryHtml;
            this.secondaryHtml = secondaryHtml;
            this.extraHtml = extraHtml;
        }
    }
}
