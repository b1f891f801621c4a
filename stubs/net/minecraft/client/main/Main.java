package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_9779;
import net.minecraft.client.gui.components.AbstractWidget;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the Minecraft client's start, doing the host's part only: it creates the game,
 * loads the mod's client entrypoints from fabric.mod.json as Fabric Loader would, then takes
 * typed commands, one a line, and after each runs one client tick and one frame and prints what
 * the frame shows.
 */
public final class Main {
    private static final String USAGE = "commands: health N | key CODE | type TEXT | click X Y";

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        class_310 game = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            try {
                run(game, line).forEach(System.out::println);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println(USAGE);
            }
        }
    }

    /**
     * Creates the game (a player at health 20) and calls each client entrypoint.
     */
    public static class_310 start() throws Exception {
        // A new game in this JVM: drop the listeners an earlier start registered.
        ClientTickEvents.END_CLIENT_TICK.clear();
        HudRenderCallback.EVENT.clear();
        class_310 game = new class_310();
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), UTF_8)) {
            JsonElement entrypoints = JsonParser.parseReader(reader).getAsJsonObject().get("entrypoints");
            for (JsonElement entrypoint : entrypoints.getAsJsonObject().getAsJsonArray("client")) {
                Class<?> type = Class.forName(entrypoint.getAsString());
                ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
            }
        }
        return game;
    }

    /**
     * Runs one command, then one client tick and one frame; gives what the frame shows.
     */
    public static List<String> run(class_310 game, String command) {
        String[] words = command.trim().split("\\s+");
        class_437 screen = game.field_1755;
        switch (words[0]) {
            case "health" -> game.field_1724.method_6033(Float.parseFloat(words[1]));
            case "key" -> press(game, Integer.parseInt(words[1]));
            case "type" -> {
                if (screen != null) {
                    words[1].chars().forEach(chr -> screen.method_25400((char) chr, 0));
                }
            }
            case "click" -> {
                if (screen != null) {
                    screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                }
            }
            default -> throw new IllegalArgumentException(command);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(game);
        return frame(game);
    }

    /**
     * A key goes to the open screen; with none, F1 hides or shows the HUD and the key bindings
     * bound to the key get a press.
     */
    private static void press(class_310 game, int keyCode) {
        if (game.field_1755 != null) {
            game.field_1755.method_25404(keyCode, 0, 0);
            return;
        }
        if (keyCode == GLFW.GLFW_KEY_F1) {
            game.field_1690.field_1842 = !game.field_1690.field_1842;
        }
        class_304.method_1420(class_3675.method_15985(keyCode, 0));
    }

    /**
     * The HUD callbacks' drawn text, then the open screen's title and widgets, the focused one
     * marked with "*".
     */
    private static List<String> frame(class_310 game) {
        class_332.DRAWN.clear();
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), new class_9779());
        List<String> shown = new ArrayList<>(class_332.DRAWN);
        class_437 screen = game.field_1755;
        if (screen != null) {
            shown.add("screen \"" + screen.method_25440().getString() + "\"");
            for (AbstractWidget widget : screen.method_25396()) {
                shown.add((widget == screen.method_25399() ? "  * " : "    ") + widget);
            }
        }
        if (shown.isEmpty()) {
            shown.add("nothing drawn");
        }
        return shown;
    }
}
