/*
 * Empty class with no members, fields or methods for subclasses.
 */
package my.welvovex.ramadanraya.ui.common;

public class BaseActivity {
}
