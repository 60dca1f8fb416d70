/*
 * Empty class with no members and no behavior of its own.
 */
package app.notes;

public class ViewHolderToken {
}
