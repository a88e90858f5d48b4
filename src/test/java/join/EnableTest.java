/*
 * Checks that enabling the plug-in, which PluginTest does before each test, writes config.yml and
 * messages.yml under plugins/Join.
 */
package join;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {
	@Test
	void enablingWritesConfigAndMessages() {
		assertTrue(new File(folder, "plugins/Join/config.yml").isFile());
		assertTrue(new File(folder, "plugins/Join/messages.yml").isFile());
	}
}
