/*
 * Reflection helpers that let the client build text, measure and draw it, create buttons and edit
 * boxes, and add or clear screen widgets when the game method may have one of several shapes. Each
 * helper tries candidate methods or constructors in a fixed order and returns from the first call
 * that succeeds, so that order decides which shape wins when several exist. Where a text value
 * must go to a String parameter, stringValue converts it. When nothing matches, text returns null,
 * fontWidth returns 0 and drawHudText draws nothing, while createButton, createEditBox,
 * setButtonMessage and addWidget throw IllegalStateException. The class keeps no state.
 */
package me.JM.criticalwarn.client;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class Compat {
    /**
     * Only static helpers are offered, so no instance is ever created.
     */
    private Compat() {
    }

    /**
     * Tries the static literal(String) on class_2561, then a TextComponent(String) constructor,
     * then the static nullToEmpty(String). Any failure, including a missing class or method, moves
     * on to the next candidate. If all three fail the result is null, so callers must be ready for
     * a null value.
     */
    public static class_2561 text(String value) {
        try {
            Method literal = class_2561.class.getMethod("literal", String.class);
            return (class_2561) literal.invoke(null, value);
        } catch (Exception ignored) {
        }
        try {
            Class<?> textComponent = Class.forName("net.minecraft.network.chat.TextComponent");
            return (class_2561) textComponent.getConstructor(String.class).newInstance(value);
        } catch (Exception ignored) {
        }
        try {
            Method nullToEmpty = class_2561.class.getMethod("nullToEmpty", String.class);
            return (class_2561) nullToEmpty.invoke(null, value);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Gives null as "" and a String unchanged. Any other object is converted by a reflective
     * getString() call, with a null result mapped to "". If getString is missing or throws, the
     * object's toString() is used instead.
     */
    public static String stringValue(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return (String) value;
        }
        try {
            Method getString = value.getClass().getMethod("getString");
            Object result = getString.invoke(value);
            return result == null ? "" : result.toString();
        } catch (Exception ignored) {
            return value.toString();
        }
    }

    /**
     * The method is looked up on the binding's runtime class and its result goes through
     * stringValue. A null binding throws NullPointerException inside the try, so it also yields
     * "Unknown".
     */
    public static String keyName(class_304 keyBinding) {
        try {
            Method translatedKeyMessage = keyBinding.getClass().getMethod("getTranslatedKeyMessage");
            return stringValue(translatedKeyMessage.invoke(keyBinding));
        } catch (Exception ignored) {
            return "Unknown";
        }
    }

    /**
     * The first attempt passes text unchanged to width(class_2561). If text is not of that type,
     * invoke throws and the String overload receives stringValue(text) instead. A null font makes
     * both lookups throw, which gives 0.
     */
    public static int fontWidth(Object font, Object text) {
        try {
            Method width = font.getClass().getMethod("width", class_2561.class);
            return (Integer) width.invoke(font, text);
        } catch (Exception ignored) {
        }
        try {
            Method width = font.getClass().getMethod("width", String.class);
            return (Integer) width.invoke(font, stringValue(text));
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * The drawing path is chosen by the runtime type of ctx: a GuiGraphics uses its drawString
     * with shadow set to true, and a PoseStack uses the font's drawShadow. Within each path the
     * text overload is tried before the String overload.
     */
    public static void drawHudText(class_310 minecraft, Object ctx, Object text, int x, int y, int color) {
        try {
            // If GuiGraphics cannot be loaded, the ClassNotFoundException reaches the outer catch
            // and control moves on to the PoseStack path.
            Class<?> guiGraphicsClass = Class.forName("net.minecraft.client.gui.GuiGraphics");
            if (guiGraphicsClass.isInstance(ctx)) {
                try {
                    Class<?> fontClass = Class.forName("net.minecraft.client.gui.Font");
                    Class<?> componentClass = Class.forName("net.minecraft.network.chat.Component");
                    guiGraphicsClass.getMethod(
                        "drawString",
                        fontClass,
                        componentClass,
                        int.class,
                        int.class,
                        int.class,
                        boolean.class
                    ).invoke(ctx, minecraft.field_1772, text, x, y, color, true);
                    return;
                } catch (Exception ignored) {
                    // If this String overload also throws, the exception escapes to the outer
                    // catch. Control then reaches the PoseStack check, which a GuiGraphics context
                    // fails, so nothing is drawn.
                    Class<?> fontClass = Class.forName("net.minecraft.client.gui.Font");
                    guiGraphicsClass.getMethod(
                        "drawString",
                        fontClass,
                        String.class,
                        int.class,
                        int.class,
                        int.class,
                        boolean.class
                    ).invoke(ctx, minecraft.field_1772, stringValue(text), x, y, color, true);
                    return;
                }
            }
        } catch (Exception ignored) {
        }

        // isInstance(null) is false for both context types, so a null context could never draw.
        // Returning here also skips loading the PoseStack class.
        if (ctx == null) {
            return;
        }

        try {
            Class<?> poseStackClass = Class.forName("com.mojang.blaze3d.vertex.PoseStack");
            if (poseStackClass.isInstance(ctx)) {
                try {
                    Method drawShadow = minecraft.field_1772.getClass().getMethod(
                        "drawShadow",
                        poseStackClass,
                        class_2561.class,
                        float.class,
                        float.class,
                        int.class
                    );
                    // Coordinates are cast to float because this overload takes float positions,
                    // while the GuiGraphics path passes ints.
                    drawShadow.invoke(minecraft.field_1772, ctx, text, (float) x, (float) y, color);
                    return;
                } catch (Exception ignored) {
                    Method drawShadow = minecraft.field_1772.getClass().getMethod(
                        "drawShadow",
                        poseStackClass,
                        String.class,
                        float.class,
                        float.class,
                        int.class
                    );
                    drawShadow.invoke(minecraft.field_1772, ctx, stringValue(text), (float) x, (float) y, color);
                    return;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Strategies run in order: the builder chain, then a declared seven-argument constructor, then
     * a public six-argument constructor with class_2561, then one with String. Only
     * ReflectiveOperationException moves on to the next strategy, so any other runtime exception
     * propagates to the caller.
     */
    public static class_4185 createButton(int x, int y, int width, int height, class_2561 text, class_4185.class_4241 onPress) {
        try {
            Method builderMethod = class_4185.class.getMethod("builder", class_2561.class, class_4185.class_4241.class);
            Object builder = builderMethod.invoke(null, text, onPress);
            // bounds and build are looked up on the runtime class of each returned object, because
            // the builder's type is never named here.
            Method bounds = builder.getClass().getMethod("bounds", int.class, int.class, int.class, int.class);
            Object bounded = bounds.invoke(builder, x, y, width, height);
            Method build = bounded.getClass().getMethod("build");
            return (class_4185) build.invoke(bounded);
        } catch (ReflectiveOperationException ignored) {
        }

        try {
            Constructor<class_4185> ctor = class_4185.class.getDeclaredConstructor(
                int.class,
                int.class,
                int.class,
                int.class,
                class_2561.class,
                class_4185.class_4241.class,
                Class.forName("net.minecraft.client.gui.components.Button$CreateNarration")
            );
            // getDeclaredConstructor may return a non-public constructor. Without setAccessible,
            // newInstance would throw IllegalAccessException, and the code would fall through to
            // the next strategy.
            ctor.setAccessible(true);
            // The last argument, typed by the looked-up Button$CreateNarration class, is passed as
            // null.
            return ctor.newInstance(x, y, width, height, text, onPress, null);
        } catch (ReflectiveOperationException ignored) {
        }

        try {
            Constructor<class_4185> ctor = class_4185.class.getConstructor(
                int.class,
                int.class,
                int.class,
                int.class,
                class_2561.class,
                class_4185.class_4241.class
            );
            return ctor.newInstance(x, y, width, height, text, onPress);
        } catch (ReflectiveOperationException ignored) {
        }

        try {
            Constructor<class_4185> ctor = class_4185.class.getConstructor(
                int.class,
                int.class,
                int.class,
                int.class,
                String.class,
                class_4185.class_4241.class
            );
            return ctor.newInstance(x, y, width, height, stringValue(text), onPress);
        } catch (ReflectiveOperationException e) {
            // Reached only after all four strategies fail. The last failure is attached as the
            // cause.
            throw new IllegalStateException("Unsupported button API", e);
        }
    }

    /**
     * getConstructor matches parameter types exactly, so only a constructor declared with the
     * font's exact runtime class is found, not one declared with a supertype of it. The class_2561
     * label is tried first, then its String form.
     */
    public static class_342 createEditBox(Object font, int x, int y, int width, int height, class_2561 text) {
        try {
            Constructor<class_342> ctor = class_342.class.getConstructor(
                font.getClass(),
                int.class,
                int.class,
                int.class,
                int.class,
                class_2561.class
            );
            return ctor.newInstance(font, x, y, width, height, text);
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            Constructor<class_342> ctor = class_342.class.getConstructor(
                font.getClass(),
                int.class,
                int.class,
                int.class,
                int.class,
                String.class
            );
            return ctor.newInstance(font, x, y, width, height, stringValue(text));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unsupported edit box API", e);
        }
    }

    /**
     * setMessage(class_2561) is tried first and returns on success. Otherwise the String overload
     * receives stringValue(text), and a failure there is rethrown as IllegalStateException.
     */
    public static void setButtonMessage(class_4185 button, class_2561 text) {
        try {
            Method method = button.getClass().getMethod("setMessage", class_2561.class);
            method.invoke(button, text);
            return;
        } catch (Exception ignored) {
        }
        try {
            Method method = button.getClass().getMethod("setMessage", String.class);
            method.invoke(button, stringValue(text));
        } catch (Exception e) {
            throw new IllegalStateException("Unsupported button message API", e);
        }
    }

    /**
     * Four registration methods are tried in order, each looked up by its exact parameter class.
     * Whatever the found method returns is cast unchecked to T, so a mismatched type surfaces as a
     * ClassCastException only where the caller uses the result.
     */
    public static <T> T addWidget(class_437 screen, T widget) {
        try {
            Method method = class_437.class.getMethod("addRenderableWidget", Class.forName("net.minecraft.client.gui.components.AbstractWidget"));
            return (T) method.invoke(screen, widget);
        } catch (Exception ignored) {
        }
        try {
            Method method = class_437.class.getMethod("addRenderableWidget", Class.forName("net.minecraft.client.gui.components.events.GuiEventListener"));
            return (T) method.invoke(screen, widget);
        } catch (Exception ignored) {
        }
        try {
            Method method = class_437.class.getMethod("addButton", Class.forName("net.minecraft.client.gui.components.AbstractWidget"));
            return (T) method.invoke(screen, widget);
        } catch (Exception ignored) {
        }
        try {
            Method method = class_437.class.getMethod("addButton", Class.forName("net.minecraft.client.gui.components.Button"));
            return (T) method.invoke(screen, widget);
        } catch (Exception e) {
            throw new IllegalStateException("Unsupported screen widget API", e);
        }
    }

    /**
     * If clearWidgets() exists it is used alone. Otherwise the three collection fields are cleared
     * one by one, and each clear succeeds or fails independently.
     */
    public static void clearWidgets(class_437 screen) {
        try {
            Method method = class_437.class.getMethod("clearWidgets");
            method.invoke(screen);
            return;
        } catch (Exception ignored) {
        }

        clearCollectionField(screen, "buttons");
        clearCollectionField(screen, "children");
        clearCollectionField(screen, "narratables");
    }

    /**
     * getDeclaredField sees only fields declared on class_437 itself, not inherited ones. A
     * missing field, a failed access or a value that is not a Collection leaves the screen
     * unchanged.
     */
    private static void clearCollectionField(class_437 screen, String fieldName) {
        try {
            Field field = class_437.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(screen);
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            }
        } catch (Exception ignored) {
        }
    }
}
