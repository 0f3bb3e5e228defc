// Plain stand-in for Gigya's GSPluginFragment: the plugin view that GSPluginListener's events name.
package com.gigya.socialize.android;

public class GSPluginFragment {
}
