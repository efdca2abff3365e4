package nornetec.dakessentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin from the test class path in a stand-in server on a temporary folder. */
abstract class ServerTest {
	@TempDir
	File folder;
	Server server;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		Main.mutelist.clear();
		server = new Server(folder, 2, new PrintStream(output, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	/** Handles typed lines and gives what they printed, colour codes left out. */
	String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
	}

	String tick(int ticks) {
		output.reset();
		server.tick(ticks);
		return new String(output.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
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
