/*
 * Callback for HTML validation events about a tag. Three methods carry a boolean flag and an
 * HtmlErrorType, while fireConditionModification carries a ConditionModification instead.
 */
package html.validation;

import app.tags.HtmlTag;

import conditions.ConditionModification;

public interface HtmlErrorListener {
    void fireUglyHtml(boolean flag, HtmlTag tag, HtmlErrorType errorType);

    void fireHtmlError(boolean flag, HtmlTag tag, HtmlErrorType errorType);

    void fireConditionModification(ConditionModification modification, HtmlTag tag);

    void fireUserDefinedModification(boolean flag, HtmlTag tag, HtmlErrorType errorType);
}
