package app.ui.listeners;

/**
 * The permission prompts under the name the study, English and web screens use.
 */
public class PermissionDialogHelper extends PermissionDialog {
}
