/*
 * Lists the kinds of HTML problem passed to HtmlErrorListener, ending with Unknown.
 */
package html.validation;

public enum HtmlErrorType {
   FatalTagMissing,
   NotAllowedTag,
   RequiredParentMissing,
   UnclosedTag,
   UniqueTagDuplicated,
   Deprecated,
   UnpermittedChild,
   Unknown;
}
