/*
 * Runs aapt on the packaged target/app.ap_ and checks that every generated R id appears in its
 * resource table and that the badging output names the expected launcher resources.
 */
package com.melnoren.crazy.rally.racer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
	static String dump(String what) throws Exception {
		return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
	}

	@Test
	public void everyIdNamesItsResource() throws Exception {
		// Dots become underscores so the package name matches the entry format built below.
		String table = dump("resources").replace('.', '_');
		for (var type : R.class.getClasses())
			for (var id : type.getFields())
				if (id.getType() == int.class && type != R.styleable.class) {
					// For example, id 0x7f020000 in drawable app_icon must appear as "0x7f020000
					// com_melnoren_crazy_rally_racer:drawable/app_icon:".
					String entry = String.format("0x%08x com_melnoren_crazy_rally_racer:%s/%s:", id.getInt(null), type.getSimpleName(), id.getName());
					assertTrue(entry, table.contains(entry));
				}
	}

	@Test
	public void manifestHandsOnLauncherResources() throws Exception {
		assertTrue(dump("badging").contains("label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
	}
}
