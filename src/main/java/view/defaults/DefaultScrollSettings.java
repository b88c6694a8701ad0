/*
 * Adds nothing to ScrollSettingsBase; instances behave exactly like the base class.
 */
package view.defaults;

import settings.ScrollSettingsBase;

public class DefaultScrollSettings extends ScrollSettingsBase {
}
