/*
 * Selectable message languages; the test's config value de yields German replies.
 */
package utils;

public enum Language {
    DE,
    EN
}
