/*
 * Tests the player commands on the sender and on others, both from a player and from the console:
 * kits read from kits.yml, heal, fly, game mode, fly and walk speed, vanish, and clearing the
 * inventory. The expected results are checked through each player's line of the list verb.
 */
package nornetec.dakessentials;

import org.junit.jupiter.api.Test;

/** Kits, heal, fly, game mode, speed, vanish and clear. */
class PlayerTest extends ServerTest {
	@Test
	void kitsAddTheirItems() throws Exception {
		// An item is "id,amount" or "id,amount,data": 267,1 gives IRON_SWORD x1, and 35,4,14 gives
		// WOOL x4 with data 14.
		write("kits.yml", "starter:\n- 267,1\n- 35,4,14\n");
		run("essentials reload", "join Alice 10.0.0.1 essentials.kit.starter", "join Bob 10.0.0.2 essentials.*");
		run("Alice: /kit starter", "Alice: /kit starter Bob", "kit starter Bob");
		assertHas(state("Alice"), "items [IRON_SWORD x1, WOOL x4:14]");
		// Bob gets two sets, one from Alice's "/kit starter Bob" and one from the console, so
		// essentials.kit.starter alone lets Alice give the kit to others.
		assertHas(state("Bob"), "items [IRON_SWORD x1, WOOL x4:14, IRON_SWORD x1, WOOL x4:14]");
		// Even with essentials.*, a kit that kits.yml does not hold gives the permission message.
		assertHas(run("Bob: /kit tools"), "[Bob] You do not have permission to do this!");
	}

	@Test
	void healRestoresHealthAndFood() {
		run("join Alice 10.0.0.1 essentials.heal", "join Bob 10.0.0.2 essentials.heal essentials.heal.others", "hurt Alice 5", "hurt Bob 5");
		// Healing another player needs essentials.heal.others, which Alice lacks.
		assertHas(run("Alice: /heal", "Alice: /heal Bob"), "[Alice] Healed!", "[Alice] You do not have permission to do this!");
		assertHas(state("Alice"), "health 20.0 food 20");
		// "hurt 5" takes 5 from both health and food: 20 becomes 15, and Bob was not healed.
		assertHas(state("Bob"), "health 15.0 food 15");
		run("Bob: /heal Alice", "hurt Alice 3", "heal Alice");
		assertHas(state("Alice"), "health 20.0 food 20");
		assertHas(run("Bob: /heal Carl"), "[Bob] This player is not online!");
	}

	@Test
	void flyTogglesFlight() {
		run("join Alice 10.0.0.1 essentials.fly", "join Bob 10.0.0.2 essentials.fly essentials.fly.others");
		assertHas(run("Alice: /fly"), "[Alice] Flying enabled!");
		assertHas(state("Alice"), "flying true (allowed)");
		assertHas(run("Alice: /fly"), "[Alice] Flying disabled!");
		assertHas(state("Alice"), "flying false fly");
		// Alice lacks essentials.fly.others, so she cannot toggle flight for Bob.
		assertHas(run("Alice: /fly Bob"), "[Alice] You do not have permission to do this!");
		run("Bob: /fly Alice");
		assertHas(state("Alice"), "flying true");
		run("fly Bob");
		assertHas(state("Bob"), "flying true");
	}

	@Test
	void gmSetsTheGameMode() {
		run("join Alice 10.0.0.1 essentials.gm", "join Bob 10.0.0.2");
		run("Alice: /gm 1");
		assertHas(state("Alice"), "CREATIVE");
		assertHas(run("Alice: /gm"), "[Alice] Your game mode is CREATIVE");
		run("Alice: /gm 2 Bob");
		assertHas(state("Bob"), "ADVENTURE");
		// The console's reply about another player is expected in Czech, even though the messages
		// are in English.
		assertHas(run("gm 0 Bob"), "[CONSOLE] Gamemode hrace Bob byl zmenen na 0!");
		assertHas(state("Bob"), "SURVIVAL");
		// 5 is outside 0 to 2, so the usage text is given. A mode for a player who is offline
		// gives the offline reply.
		assertHas(run("Alice: /gm 5", "Alice: /gm 1 Carl"), "[Alice] Bad arguments! Usage: /gm <0/1/2>", "[Alice] This player is not online!");
	}

	@Test
	void speedSetsFlyOrWalkSpeed() {
		run("join Alice 10.0.0.1 essentials.speed essentials.fly", "join Bob 10.0.0.2");
		// Speeds are shown on the 1-10 scale: the stored fly 0.1 and walk 0.2 are multiplied by
		// 10.
		assertHas(run("Alice: /speed"), "[Alice] Fly speed: 1.0, Walk speed: 2.0");
		assertHas(run("Alice: /speed 5"), "[Alice] Speed changed!");
		run("Alice: /fly", "Alice: /speed 3", "Alice: /speed 4 Bob");
		// While Alice is not flying, /speed 5 sets her walk speed to 0.5. After /fly, /speed 3
		// sets her fly speed to 0.3. "/speed 4 Bob" sets the walk speed of Bob, who is not flying,
		// to 0.4.
		assertHas(state("Alice"), "fly 0.3 walk 0.5");
		assertHas(state("Bob"), "fly 0.1 walk 0.4");
		assertHas(run("speed 6 Bob", "speed 6 Carl"), "[CONSOLE] Rychlost hrace Bob byla zmenena na 6!", "[CONSOLE] This player is not online!");
		// The console's "speed 6 Bob" sets his walk speed, 6 / 10 = 0.6.
		assertHas(state("Bob"), "fly 0.1 walk 0.6");
	}

	@Test
	void vanishHidesFromEveryoneAndBack() {
		run("join Alice 10.0.0.1 essentials.vanish", "join Bob 10.0.0.2");
		assertHas(run("Alice: /vanish"), "[Alice] You are invisible now!");
		// Vanish adds invisibility and hides Alice from every online player, herself included. A
		// second /vanish removes both.
		assertHas(state("Alice"), "effects [INVISIBILITY] hidden from [Alice, Bob]");
		assertHas(run("Alice: /vanish"), "[Alice] You are visible again!");
		assertHas(state("Alice"), "effects [] hidden from []");
	}

	@Test
	void clearEmptiesTheInventory() throws Exception {
		write("kits.yml", "starter: ['297,5']\n");
		run("essentials reload", "join Alice 10.0.0.1 essentials.clear", "join Bob 10.0.0.2", "kit starter Alice", "kit starter Bob");
		assertHas(run("Alice: /clear"), "[Alice] Inventory cleared!");
		assertHas(state("Alice"), "items []");
		run("Alice: /clear Bob");
		assertHas(state("Bob"), "items []");
		run("kit starter Bob", "clear Bob");
		assertHas(state("Bob"), "items []");
		// One optional player name is allowed, so a second word gives the usage text.
		assertHas(run("Alice: /clear Bob x"), "[Alice] Bad arguments! Usage: /clear (player)");
	}
}
