/*
 * Enables the plug-in from target/classes in the stub host before each test, types lines as
 * players with chosen permission nodes, and checks the messages sent, whether type reports the
 * line cancelled (false) and the config.yml in target/PluginHider, which is removed before and
 * after every test.
 */
package me.raltevio.pluginhider;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.ToIntFunction;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PluginHiderTest {
	private static final File CLASSES = new File("target/classes");
	private static final Path CONFIG = Path.of("target/PluginHider/config.yml");
	private static final String FAKE_LIST = "Plugins (3): Essentials, WorldEdit, WorldGuard";
	/**
	 * There is one host per test instance, and JUnit makes a new instance for each test, so
	 * plug-ins loaded in one test do not carry over.
	 */
	private final JavaPluginLoader host = new JavaPluginLoader();
	
	@BeforeEach
	void enable() throws Exception {
		clearDataFolder();
		host.load(CLASSES);
	}
	
	@AfterEach
	void clearDataFolder() throws IOException {
		Files.deleteIfExists(CONFIG);
		Files.deleteIfExists(CONFIG.getParent());
	}
	
	/** Types the line as the player; returns the messages it brought. */
	private List<String> type(Player player, String line) throws Exception {
		player.messages.clear();
		host.type(player, line);
		return player.messages;
	}
	
	private void editConfig(String from, String to) throws IOException {
		Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
	}
	
	@Test
	void enableCopiesTheConfigOnlyWhereNoneIsThere() throws Exception {
		assertEquals(Files.readString(CLASSES.toPath().resolve("config.yml")), Files.readString(CONFIG));
		Files.writeString(CONFIG, "denyhelp: false\n");
		// The fresh loader's plug-in finds the hand-written file and keeps it, so the assert sees
		// it unchanged.
		new JavaPluginLoader().load(CLASSES);
		assertEquals("denyhelp: false\n", Files.readString(CONFIG));
	}
	
	@Test
	void pluginsShowsTheFakeListWithoutTheNode() throws Exception {
		Player player = new Player();
		assertFalse(host.type(player, "/Plugins all"));
		assertEquals(List.of(FAKE_LIST), player.messages);
		assertTrue(host.type(new Player("ph.realpl"), "/plugins"));
	}
	
	@Test
	void helpIsDeniedWhileItsFlagIsSet() throws Exception {
		Player admin = new Player("ph.admin");
		String denied = "\u00a7cYou do not have permission to use this command.";
		assertFalse(host.type(admin, "/?"));
		assertFalse(host.type(admin, "/help"));
		assertEquals(List.of(denied, denied), admin.messages);
		assertTrue(host.type(new Player("ph.realpl"), "/help"));
		editConfig("denypluginhelp: true", "denypluginhelp: false");
		// The reload's own result is not checked; it only has to make the plug-in read the flipped
		// flag.
		host.type(admin, "/pluginhider reload");
		assertTrue(host.type(admin, "/?"));
		assertFalse(host.type(admin, "/help"));
	}
	
	@Test
	void plShowsTheRealListOnlyWithTheNode() throws Exception {
		host.load(CLASSES);
		// Here the real list starts in lower case and puts two spaces before each name; the
		// duplicate name comes from the second load above.
		assertEquals(List.of("plugins (2):  PluginHider,  PluginHider"), type(new Player("ph.realpl"), "/pl"));
		// Without the node, /pl gives the fake names under a lower-case heading, while /Plugins
		// above is checked against the capitalised FAKE_LIST.
		assertEquals(List.of("plugins (3): Essentials, WorldEdit, WorldGuard"), type(new Player(), "/pl"));
	}
	
	@Test
	void pluginhiderReloadsTheConfigForAdmins() throws Exception {
		String prefix = "\u00a79[\u00a76PluginHider\u00a79] ";
		Player admin = new Player("ph.admin");
		type(admin, "/?");
		editConfig("The config has been reloaded.", "Edited.");
		// RL works as reload; the reply is a blue and gold prefix followed by the edited message
		// in green.
		assertEquals(List.of(prefix + "\u00a7aEdited."), type(admin, "/pluginhider RL"));
		assertEquals(List.of(), type(admin, "/pluginhider foo"));
		assertEquals(List.of(), type(admin, "/pluginhider reload now"));
		assertEquals(List.of(prefix + "\u00a7cYou do not have permission to reload the config."), type(new Player(), "/pluginhider reload"));
	}
	
	@Test
	void countWordsCountsRunsOfLetters() {
		for (ToIntFunction<String> countWords : List.<ToIntFunction<String>>of(OverridePlugins::countWords, Plugins::countWords)) {
			assertEquals(0, countWords.applyAsInt(""));
			assertEquals(2, countWords.applyAsInt("Essentials, WorldEdit"));
			assertEquals(2, countWords.applyAsInt("World3dit"));
			// Single-letter words count, so adding X raises the result from 2 to 3; an empty
			// string gives 0.
			assertEquals(3, countWords.applyAsInt("Essentials, WorldEdit, X"));
		}
	}
}
