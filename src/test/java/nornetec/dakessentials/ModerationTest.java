/*
 * Tests the moderation commands from a player and from the console: kick, mute and unmute, name
 * and address bans with what they write to bans.yml and banned.yml, unban, and broadcast,
 * including the replies to wrong argument counts.
 */
package nornetec.dakessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Kick, mute, bans and broadcast. */
class ModerationTest extends ServerTest {
	@Test
	void kickRemovesThePlayerWithTheReason() {
		run("join Alice 10.0.0.1 essentials.kick", "join Bob 10.0.0.2");
		// The reply runs "Player" and the name together, as "PlayerBob". The reason is the
		// remaining words, each followed by a space, then "!".
		assertHas(run("Alice: /kick Bob spam links"), "Bob was kicked: spam links", "[Alice] PlayerBob was kicked for spam links !");
		run("join Bob 10.0.0.2");
		assertHas(run("kick Bob flood"), "Bob was kicked: flood", "[CONSOLE] PlayerBob was kicked for flood !");
		run("join Bob 10.0.0.2");
		String out = run("Alice: /kick all");
		assertHas(out, "Bob was kicked: Everyone was kicked from the server!");
		// "all" counts as a complete command rather than a missing reason. Alice, the sender,
		// stays online while everyone else is kicked.
		assertFalse(out.contains("Bad arguments"), out);
		assertHas(state("Alice"), "world");
		// Bob is offline after "kick all", so naming him gives the offline reply. Leaving out the
		// reason gives the usage text instead.
		assertHas(run("Alice: /kick Bob x", "Alice: /kick Bob"), "[Alice] This player is not online!", "[Alice] Bad arguments! Usage: /kick <player> <reason>");
	}

	@Test
	void mutedChatIsBlockedUntilUnmuted() {
		run("join Alice 10.0.0.1 essentials.mute", "join Bob 10.0.0.2");
		assertHas(run("Alice: /mute Bob"), "[Bob] Player Bob was muted!");
		// assertEquals checks the exact output, so the muted line reaches only Bob as a notice and
		// no one else sees it.
		assertEquals("[Bob] You are muted!\n", run("Bob: hi"));
		assertHas(run("Alice: /mute Bob"), "[Alice] This player is already muted!");
		assertHas(run("Alice: /unmute Bob"), "[Bob] Player Bob was unmuted!");
		assertHas(run("Bob: hi"), "[Alice] <Bob> hi");
		assertHas(run("Alice: /unmute Bob"), "[Alice] This player is not muted! Usage: /unmute <mutedplayer>");
		assertHas(run("mute Bob", "Bob: hi", "unmute Bob", "Bob: hello"), "[CONSOLE] Player Bob was muted!", "[Bob] You are muted!", "[Alice] <Bob> hello");
		assertHas(run("Alice: /mute Bob Carl", "unmute Bob Carl"), "[Alice] Bad arguments! Usage: /mute <player>", "[CONSOLE] Bad arguments! Usage: /unmute <player>");
	}

	@Test
	void banStoresTheReasonAndKicksOnJoin() throws Exception {
		run("join Alice 10.0.0.1 essentials.ban", "join Bob 10.0.0.2");
		assertHas(run("Alice: /ban Bob spam"), "Bob was kicked: spam", "[Alice] Player Bob was banned for spam !");
		YamlConfiguration bans = new YamlConfiguration();
		bans.load(data("bans.yml"));
		// The key is the lowercased name "bob". The reason keeps the trailing space that comes
		// from joining the words.
		assertEquals("spam ", bans.getString("bob.reason"));
		assertEquals("Alice", bans.getString("bob.by"));
		assertEquals(Util.getDatum(), bans.getString("bob.date"));
		// The 20 ticks after the join give the same one-second wait that the motd needs before the
		// kick message is checked.
		assertHas(run(20, "join Bob 10.0.0.2"), "Bob was kicked: You are banned from this server!");
		// "bob" in lowercase still counts as already banned. The console can ban Carl although he
		// has never joined.
		assertHas(run("Alice: /ban bob again", "ban Carl flood"), "[Alice] This player is already banned!", "[CONSOLE] Player Carl was banned for flood !");
		assertHas(read("bans.yml"), "carl:\n  reason: 'flood '\n  by: CONSOLE");
		// Banned names are kept as one comma-terminated string, in the order they were banned.
		assertHas(read("banned.yml"), "banned: Bob,Carl,");
		assertHas(run("Alice: /ban Dan"), "[Alice] Bad arguments! Usage: /ban <player> <reason>");
		// An unclosed bracket makes bans.yml unreadable YAML. After a restart and a new ban, the
		// file must come back byte for byte unchanged.
		write("bans.yml", "dan:\n  reason: [spam\n");
		restart();
		run("ban Eve flood");
		assertEquals("dan:\n  reason: [spam\n", read("bans.yml"));
	}

	@Test
	void ipBanKicksEveryoneFromTheAddress() throws Exception {
		run("join Alice 10.0.0.1 essentials.banip", "join Bob 10.0.0.2");
		// Given a player name, banip bans that player's address, but the reply repeats the word
		// that was typed, "Bob".
		assertHas(run("Alice: /banip Bob proxy"), "Bob was kicked: proxy", "[Alice] IP: Bob was banned!");
		String out = run("banip 10.0.0.3 bots");
		assertHas(out, "[CONSOLE] IP: 10.0.0.3 was banned!");
		assertFalse(out.contains("[Alice]"), out);
		assertHas(read("bans.yml"), "10-0-0-2:\n  reason: 'proxy '", "10-0-0-3:\n  reason: 'bots '");
		// Carl is a different player, but he comes from the banned address, so he is kicked.
		assertHas(run(20, "join Carl 10.0.0.2"), "Carl was kicked: Your IP address is banned from this server!");
		assertHas(run(20, "join Dan 10.0.0.3"), "Dan was kicked: Your IP address is banned from this server!");
		assertHas(run("Alice: /banip 10.0.0.3 x"), "[Alice] This player is already banned!");
	}

	@Test
	void unbanLetsThePlayerAndAddressStay() {
		run("join Alice 10.0.0.1 essentials.unban", "ban Bob spam", "banip 10.0.0.3 bots");
		assertHas(run("Alice: /unban Bob", "unban 10.0.0.3"), "[Alice] Player Bob was unbanned!", "[CONSOLE] Player 10.0.0.3 was unbanned!");
		run(20, "join Bob 10.0.0.3");
		assertHas(state("Bob"), "world");
		assertHas(run("Alice: /unban Bob", "unban Bob Carl"), "[Alice] This player or IP is not banned!", "[CONSOLE] Bad arguments! Usage: /unban <player/ip>");
	}

	@Test
	void broadcastSendsTheTextWithItsColours() {
		run("join Alice 10.0.0.1 essentials.broadcast", "join Bob 10.0.0.2");
		String out = run("Alice: /broadcast &chi all", "Alice: /bc a bc b", "broadcast one", "bc two");
		// The expected text is built with its colour codes and then stripped in the same way run
		// strips the output, leaving the plain words and the trailing space.
		assertHas(out, "[Bob] \u00A76[\u00A74Broadcast\u00A76]\u00A7a \u00A7chi all ".replaceAll("\u00A7.", ""), "[Bob] [Broadcast] a bc b ",
				"[Bob] [Broadcast] one ", "[Bob] [Broadcast] two ");
		assertHas(run("Bob: /bc x"), "[Bob] You do not have permission to do this!");
	}
}
