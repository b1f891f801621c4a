package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's key binding: presses of its key are queued on it.
 */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private static final Map<class_3675.class_306, List<class_304>> BY_KEY = new HashMap<>();

    private class_3675.class_306 key;
    private int presses;

    /**
     * Registers the binding. The id and category only name it in the controls menu.
     */
    public class_304(String id, class_3675.class_307 type, int code, String category) {
        key = new class_3675.class_306(type, code);
        ALL.add(this);
        method_1426();
    }

    /**
     * Takes one queued press; false when none is left.
     */
    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    /**
     * Binds another key. Presses go through the old lookup until method_1426 rebuilds it.
     */
    public void method_1422(class_3675.class_306 key) {
        this.key = key;
    }

    /**
     * Rebuilds the lookup from each key to the bindings bound to it.
     */
    public static void method_1426() {
        BY_KEY.clear();
        for (class_304 binding : ALL) {
            BY_KEY.computeIfAbsent(binding.key, k -> new ArrayList<>()).add(binding);
        }
    }

    /**
     * Queues a press on every binding the lookup has for that key; the game calls it.
     */
    public static void method_1420(class_3675.class_306 key) {
        BY_KEY.getOrDefault(key, List.of()).forEach(binding -> binding.presses++);
    }

    /**
     * A letter or digit is named by itself, any other key by its code.
     */
    public class_2561 method_16007() {
        int code = key.code();
        boolean plain = (code >= 'A' && code <= 'Z') || (code >= '0' && code <= '9');
        return class_2561.method_43470(plain ? String.valueOf((char) code) : String.valueOf(code));
    }

    public class_2561 getTranslatedKeyMessage() {
        return method_16007();
    }
}
