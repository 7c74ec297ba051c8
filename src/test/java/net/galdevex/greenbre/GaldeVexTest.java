/*
 * Runs the GaldeVex coin plug-in end to end. Each test deletes config.yml and db.yml, captures
 * standard output, enables the plug-in on a fresh Console, then feeds it typed lines and compares
 * the printed chat. Player messages and console output both reach System.out, so run clears the
 * buffer and returns only what its own lines printed. Balances are checked in db.yml under the
 * player's UUID, and enableWith edits config.yml and restarts the server to test settings. Server
 * state lives in static fields that each new Console clears, so a restart drops online players and
 * earlier listeners while db.yml survives.
 */
package net.galdevex.greenbre;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.galdevex.greenbre.methods.CoinUser;
import net.galdevex.greenbre.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Enables the plug-in as the stand-in server does, from an empty plugins/GaldeVex, and acts through the server's verbs. */
class GaldeVexTest {

	/**
	 * The prefix the plug-in puts before its chat messages under the default config; told adds it
	 * to each expected line.
	 */
	private static final String PREFIX = "§7[§eCoins§7] ";
	private static final File CONFIG = new File("plugins/GaldeVex/config.yml");

	/**
	 * Kept so that standard output can be put back after each test, since enable redirects it.
	 */
	private final PrintStream systemOut = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	@BeforeEach
	void enable() throws Exception {
		// With both files deleted, saveDefaultConfig writes a fresh config.yml and every account
		// starts from nothing; File.delete on a missing file just returns false.
		for (File file : new File[] { CONFIG, new File("plugins/GaldeVex/db.yml") }) file.delete();
		// Autoflush is on, and UTF-8 matches output(), so the § colour codes read back intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		start();
	}

	private void start() throws Exception {
		console = new Console();
		console.enable(getClass().getClassLoader());
	}

	@AfterEach
	void restore() {
		System.setOut(systemOut);
	}

	/** Edits config.yml (path, value, path, value…) and starts a new server. */
	private void enableWith(Object... pathsAndValues) throws Exception {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		// Values go in pairs, so an odd count throws ArrayIndexOutOfBoundsException; db.yml is
		// left as it was.
		for (int i = 0; i < pathsAndValues.length; i += 2) config.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
		config.save(CONFIG);
		start();
	}

	private String run(String... lines) {
		// Drops earlier output, such as from setup lines, so only the output of these lines is
		// returned.
		out.reset();
		for (String line : lines) console.run(line);
		return output();
	}

	private String output() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * For example, told("Alice", "x") gives "[Alice] §7[§eCoins§7] x\n", the line that a player's
	 * sendMessage prints.
	 */
	private static String told(String player, String message) {
		return "[" + player + "] " + PREFIX + message + "\n";
	}

	/**
	 * The player must be online; otherwise getPlayer gives null and this throws
	 * NullPointerException.
	 */
	private String uuid(String name) {
		return Bukkit.getPlayer(name).getUniqueId().toString();
	}

	/**
	 * Reads db.yml afresh on each call at the key uuid.key, so it sees what the plug-in last
	 * saved; numbers come back as text, such as "7".
	 */
	private String stored(String name, String key) {
		return YamlConfiguration.loadConfiguration(new File("plugins/GaldeVex/db.yml")).getString(uuid(name) + "." + key);
	}

	@Test
	void enableWritesFilesAndReadsEditedConfig() throws Exception {
		assertTrue(CONFIG.exists());
		assertTrue(new File("plugins/GaldeVex/db.yml").exists());
		enableWith("Settings.ShowPrefix", false, "Messages.HASCOINSMSG", "Balance: %COINS%");
		// With the prefix off and the edited template, %COINS% becomes Alice's new balance of 0;
		// joining prints nothing.
		assertEquals("[Alice] Balance: 0\n", run("join Alice", "Alice /coins"));
	}

	@Test
	void joinCreatesAccountOnceAndKeepsBalance() {
		run("join Alice");
		assertEquals("Alice", stored("Alice", "Username"));
		assertEquals("0", stored("Alice", "Coins"));
		// Setting 7, then leaving and joining again, must not reset the account to 0.
		run("op Alice", "Alice /coins Alice set 7", "quit Alice", "join Alice");
		assertEquals("7", stored("Alice", "Coins"));
	}

	@Test
	void coinsShowsOwnBalance() {
		run("join Alice", "op Alice", "Alice /coins Alice set 5");
		assertEquals(told("Alice", "§7You have §e5§7 DOLLAR."), run("Alice /coins"));
	}

	@Test
	void coinsNameNeedsPermissionAndOnlineTarget() {
		run("join Alice", "join Bob", "op Alice", "Alice /coins Bob add 4");
		assertEquals(told("Alice", "§7§eBob§7 has §e4§7 DOLLAR."), run("Alice /coins Bob"));
		assertEquals(told("Bob", "§cYou dont have permissions."), run("Bob /coins Alice"));
		assertEquals(told("Alice", "§7The Player §eCarol§7 is §coffline§7."), run("Alice /coins Carol"));
	}

	@Test
	void sendMovesCoinsOnlyWhenSenderHasThem() {
		run("join Alice", "join Bob", "op Alice", "Alice /coins Alice set 10");
		assertEquals(told("Alice", "§7You send §e4§7 DOLLAR to §eBob§7.")
				+ told("Bob", "§7You received §e4§7 DOLLAR from §eAlice§7."), run("Alice /coins Bob send 4"));
		// 7 is more than Alice's remaining 6, so nothing moves and she is shown her balance
		// instead.
		assertEquals(told("Alice", "§7You have §e6§7 DOLLAR."), run("Alice /coins Bob send 7"));
		assertEquals(told("Alice", "§7You have to enter a number."), run("Alice /coins Bob send four"));
		assertEquals("6", stored("Alice", "Coins"));
		assertEquals("4", stored("Bob", "Coins"));
	}

	@Test
	void opSetsAddsAndRemovesOthersMayNot() {
		run("join Alice", "join Bob", "op Alice");
		assertEquals(told("Alice", "§7You have set §eBob§7s account to §e10§7 DOLLAR."), run("Alice /coins Bob set 10"));
		assertEquals(told("Alice", "§7You added §eBob§7 §e5§7 DOLLAR."), run("Alice /coins Bob add 5"));
		assertEquals(told("Alice", "§7You removed §eBob§7 §e3§7 DOLLAR."), run("Alice /coins Bob remove 3"));
		// 10 plus 5 minus 3 gives 12.
		assertEquals("12", stored("Bob", "Coins"));
		for (String verb : new String[] { "set", "add", "remove" }) {
			assertEquals(told("Bob", "§cYou dont have permissions."), run("Bob /coins Bob " + verb + " 1"));
		}
		assertEquals("12", stored("Bob", "Coins"));
	}

	@Test
	void helpShowsAdminLineOnlyToOps() {
		run("join Alice", "join Bob", "op Alice");
		// split drops the trailing empty string, so this counts the help lines: two for a player
		// and one more for an op.
		assertEquals(2, run("Bob /coins a b").split("\n").length);
		assertEquals(3, run("Alice /coins a b").split("\n").length);
	}

	@Test
	void consoleIsNoPlayer() {
		assertEquals("You must be a Player!\n", run("/coins"));
	}

	@Test
	void mobDeathDropsOneToMaxCoinsUnlessSwitchedOff() throws Exception {
		run("join Alice");
		World world = Bukkit.getPlayer("Alice").getWorld();
		Set<Integer> counts = new HashSet<>();
		// With 60 kills, each of the counts 1, 2 and 3 is near certain to turn up.
		for (int i = 0; i < 60; i++) {
			run("kill");
			// The killed zombie is never added to the world, so only drops are counted here, and
			// each entity can be cast to Item.
			counts.add(world.getEntities().size());
			for (Entity drop : world.getEntities()) {
				ItemStack coin = ((Item) drop).getItemStack();
				assertEquals(Material.GOLD_INGOT, coin.getType());
				assertTrue(coin.getItemMeta().getDisplayName().matches("§7Coins§7: §e([1-9]|10)"), coin.getItemMeta().getDisplayName());
				// Clearing the ground limits the next count to that kill's own drops; getEntities
				// returns a copy, so removing inside the loop is fine.
				drop.remove();
			}
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), counts);
		enableWith("Settings.MobsDropCoins", false);
		assertEquals("On the ground: []\n", run("kill"));
	}

	@Test
	void pickingUpCoinsCreditsEachStackAndOtherGoldGoesToInventory() {
		run("join Alice");
		Player alice = Bukkit.getPlayer("Alice");
		for (int amount : new int[] { 1, 1, 2 }) {
			ItemStack coin = new ItemStack(Material.GOLD_INGOT);
			coin.setAmount(amount);
			coin.getItemMeta().setDisplayName("§7Coins§7: §e5");
			alice.getWorld().dropItem(alice.getLocation(), coin);
		}
		ItemStack gold = new ItemStack(Material.GOLD_INGOT);
		ItemStack renamed = new ItemStack(Material.GOLD_INGOT);
		renamed.getItemMeta().setDisplayName("Coins: e999");
		alice.getWorld().dropItem(alice.getLocation(), gold);
		alice.getWorld().dropItem(alice.getLocation(), renamed);
		String five = told("Alice", "§7You get §e5§7 DOLLAR.");
		// Each coin stack pays its amount times the value in its name: 1×5, 1×5, then 2×5, in drop
		// order, for 20 in all.
		assertEquals(five + five + told("Alice", "§7You get §e10§7 DOLLAR."), run("pickup Alice"));
		assertEquals("20", stored("Alice", "Coins"));
		// The coins never reach the inventory, so their pickup events are cancelled, yet the next
		// check shows that they still left the ground.
		assertEquals(Arrays.asList(gold, renamed), alice.getInventory());
		assertTrue(alice.getWorld().getEntities().isEmpty());
	}

	@Test
	void checkInfoMatchesStoredNameAndReportsUnknownPlayer() {
		run("join Alice");
		assertTrue(new CoinUser("Alice", uuid("Alice")).checkInfoIsCorrect());
		// The stored name is compared case-sensitively.
		assertFalse(new CoinUser("alice", uuid("Alice")).checkInfoIsCorrect());
		out.reset();
		// An unknown UUID prints the prefixed notice straight to standard output, with no player
		// tag.
		assertFalse(new CoinUser("Bob", UUID.randomUUID().toString()).checkInfoIsCorrect());
		assertEquals(PREFIX + "The player don't exists!\n", output());
	}

	@Test
	void onlinePlayerMessageReachesPlayerWithThatUuid() {
		run("join Alice", "join Bob");
		// true adds the prefix and turns &7 into §7; false sends the text without the prefix; only
		// Bob, who owns the UUID, gets either message.
		Utils.sendOnlinePlayerMessage(uuid("Bob"), "&7Hi", true);
		Utils.sendOnlinePlayerMessage(uuid("Bob"), "Hi", false);
		assertEquals(told("Bob", "§7Hi") + "[Bob] Hi\n", output());
	}
}
