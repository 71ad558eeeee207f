/*
 * Robolectric tests checking that generated resource ids match what the manifest, strings, themes
 * and ad styleable resolve to at runtime, all read through one application context.
 */
package com.syvevik.metal.robot.boxing.fighting;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void appLoadsFromManifest() throws Exception {
		// GET_META_DATA is needed to fill app.metaData; without it metaData is null and the last
		// assertion throws.
		var app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(R.string.app_name, app.labelRes);
		assertEquals(R.drawable.app_icon, app.icon);
		assertEquals(R.drawable.app_banner, app.banner);
		assertEquals(R.style.UnityThemeSelector, app.theme);
		assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), app.metaData.getInt("com.google.android.gms.version"));
	}

	@Test
	public void stringsResolve() {
		int[] s = {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6, R.string.s7};
		// Position i must hold the string named "s" + (i + 1), so s[6] resolves to "s7" and the
		// array order has to follow the numbering.
		for (int i = 0; i < s.length; i++)
			assertEquals("s" + (i + 1), context.getString(s[i]));
		assertEquals("Program", context.getString(R.string.app_name));
		assertTrue(context.getString(R.string.common_google_play_services_unknown_issue).contains("unknown"));
	}

	/**
	 * A fresh theme per call keeps styles from earlier calls out; an attribute the style leaves
	 * unset reads as false.
	 */
	private boolean themeSets(int style, int attr) {
		var theme = context.getResources().newTheme();
		theme.applyStyle(style, true);
		return theme.obtainStyledAttributes(new int[] {attr}).getBoolean(0, false);
	}

	@Test
	public void themesApply() {
		assertTrue(themeSets(R.style.UnityThemeSelector, android.R.attr.windowFullscreen));
		assertTrue(themeSets(R.style.Theme_IAPTheme, android.R.attr.windowIsTranslucent));
	}

	@Test
	public void adAttributesRead() {
		// Only adUnitId is supplied in the attribute set, so adSize is expected to have no value.
		var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
		assertFalse(a.hasValue(R.styleable.AdsAttrs_adSize));
	}
}
