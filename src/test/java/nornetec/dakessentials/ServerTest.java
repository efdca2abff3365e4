package nornetec.dakessentials;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin from the test class path in a stand-in server for two players on a temporary folder. */
abstract class ServerTest {
	@TempDir
	File folder;
	Server server;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		Main.mutelist.clear();
		restart();
	}

	/** Starts a new server on the same folder. */
	void restart() throws Exception {
		server = new Server(folder, 2, new PrintStream(output, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	/** Handles typed lines, then the given ticks, and gives what was printed, colour codes left out. */
	String run(int ticks, String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		server.tick(ticks);
		return new String(output.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
	}

	String run(String... lines) {
		return run(0, lines);
	}

	/** The player's line of the list verb. */
	String state(String name) {
		for (String line : run("list").split("\n")) {
			if (line.startsWith(name + ":")) {
				return line;
			}
		}
		return name + " is offline";
	}

	static void assertHas(String output, String... parts) {
		for (String part : parts) {
			assertTrue(output.contains(part), "expected <" + part + "> in:\n" + output);
		}
	}

	File data(String name) {
		return new File(folder, "plugins/DakEssentials/" + name);
	}

	void write(String name, String text) throws Exception {
		Files.write(data(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(data(name).toPath()), StandardCharsets.UTF_8);
	}
}
