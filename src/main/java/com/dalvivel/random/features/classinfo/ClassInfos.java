/*
 * Registers Skript types for vectors and four enums when register() runs. Vectors get a custom
 * text parser and a Yggdrasil serializer, and each enum uses a BasicEnumParser given the same code
 * name as its class info. Vector text has two forms. The form vector:x:1y:2z:3 is read by parse
 * and written by toString. The form vector:1.0,2.0,3.0 is written by toVariableNameString and read
 * back by the serializer's string deserialize.
 */
package com.dalvivel.random.features.classinfo;

import ch.njol.skript.Skript;
import ch.njol.skript.classes.ClassInfo;
import ch.njol.skript.classes.Parser;
import ch.njol.skript.classes.Serializer;
import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.registrations.Classes;
import ch.njol.yggdrasil.Fields;

import com.dalvivel.random.lang.abstracts.Register;
import com.dalvivel.random.lang.parser.BasicEnumParser;
import com.dalvivel.random.utils.enums.Animation;
import com.dalvivel.random.utils.random.ResourcePackStatusEvent.ResourcePackStatus;

import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

import javax.annotation.Nullable;

import org.bukkit.World;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.util.Vector;

public class ClassInfos implements Register {

    @Override
    public void register() {
        Classes.registerClass(new ClassInfo<>(Vector.class, "vector").parser(getParser()).serializer(getSerializer()));
        // Each enum's code name is passed both to ClassInfo and to its BasicEnumParser, so the two
        // strings must stay equal.
        Classes.registerClass(new ClassInfo<>(Animation.class, "animation").parser(new BasicEnumParser<>("animation", Animation.class)));
        Classes.registerClass(new ClassInfo<>(World.Environment.class, "environment").parser(new BasicEnumParser<>("environment", World.Environment.class)));
        Classes.registerClass(new ClassInfo<>(PlayerFishEvent.State.class, "fishingstate").parser(new BasicEnumParser<>("fishingstate", PlayerFishEvent.State.class)));
        Classes.registerClass(new ClassInfo<>(ResourcePackStatus.class, "resourcepackstatus").parser(new BasicEnumParser<>("resourcepackstatus", ResourcePackStatus.class)));
    }

    /**
     * Each call builds a new anonymous parser, and register() calls it once for the vector type.
     */
    public Parser<Vector> getParser() {
        return new Parser<Vector>() {
            @Override
            @Nullable
            public Vector parse(String string, ParseContext pc) {
                // Only the prefix and the presence of y: and z: are checked here; the split below
                // enforces exactly three parts.
                if (!string.startsWith("vector:x:") || !string.contains("y:") || !string.contains("z:")) {
                    return null;
                }

                // Stripping the prefix and the letters y and z turns vector:x:1y:2z:3 into 1:2:3,
                // which splits into three parts.
                string = string.replaceAll("vector:x:", "");
                string = string.replaceAll("y", "");
                string = string.replaceAll("z", "");

                String[] args = string.split(":");
                Number[] nums = new Number[3];
                int index = 0;
                // Any other number of parts leaves nums unfilled, so the null check below rejects
                // the input.
                if (args.length == 3) {
                    for (String arg : args) {
                        // A part that is not a number gives null and is skipped.
                        Number n = parseNumber(arg);
                        if (n != null) {
                            nums[index] = n;
                            // The index moves only on success, so a bad part leaves the last slot
                            // null.
                            index++;
                        }
                    }
                }
                // For example, 1:abc:3 fills only nums[0] and nums[1], so this returns null
                // instead of building a partial vector.
                if (nums[0] == null || nums[1] == null || nums[2] == null) {
                    return null;
                }
                return new Vector(nums[0].doubleValue(), nums[1].doubleValue(), nums[2].doubleValue());
            }

            @Override
            public String toString(Vector vector, int flags) {
                StringBuilder sb = new StringBuilder();
                // Each coordinate is formatted with Skript.toString, with y: and z: written
                // directly after the previous number, the same shape parse strips apart.
                sb.append("vector:x:").append(Skript.toString(vector.getX())).append("y:").append(Skript.toString(vector.getY())).append("z:").append(Skript.toString(vector.getZ()));
                return sb.toString();
            }

            @Override
            public String toVariableNameString(Vector vector) {
                StringBuilder sb = new StringBuilder();
                // Coordinates are joined with commas after vector:, giving the form the string
                // deserialize splits back.
                sb.append("vector:").append(vector.getX()).append(",").append(vector.getY()).append(",").append(vector.getZ());
                return sb.toString();
            }

            public String getVariableNamePattern() {
                // Matches the toVariableNameString form: three decimals, each optionally negative,
                // after vector: and separated by commas.
                return "vector:-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?";
            }
        };
    }

    public Serializer<Vector> getSerializer() {
        return new Serializer<Vector>() {
            @Override
            public Fields serialize(Vector vector) throws NotSerializableException {
                // Each coordinate is stored as a primitive under the keys x, y and z, which
                // deserialize(Fields) reads back as doubles.
                Fields f = new Fields();
                f.putPrimitive("x", vector.getX());
                f.putPrimitive("y", vector.getY());
                f.putPrimitive("z", vector.getZ());
                return f;
            }

            @Override
            public Vector deserialize(Fields f) throws StreamCorruptedException, NotSerializableException {
                return new Vector(f.getPrimitive("x", double.class), f.getPrimitive("y", double.class), f.getPrimitive("z", double.class));
            }

            @Override
            @Nullable
            public Vector deserialize(String string) {
                // Any of colon, comma, pipe or slash separates parts, so vector:1.0,2.0,3.0 splits
                // into vector, 1.0, 2.0 and 3.0.
                final String[] split = string.split("[:,|/]");
                if (split.length != 4) {
                    return null;
                }
                try {
                    final double[] v = new double[3];
                    for (int i = 0; i < 3; i++) {
                        // Part 0 is the prefix and is skipped; an unparsable number throws and is
                        // caught below, giving null.
                        v[i] = Double.parseDouble(split[i + 1]);
                    }
                    if (v.length != 3) {
                        return null;
                    }
                    return new Vector(v[0], v[1], v[2]);
                } catch (final NumberFormatException e) {
                    return null;
                }
            }

            // Returning false tells Skript to build vectors through deserialize(Fields) instead of
            // creating an empty instance and filling it in place.
            protected boolean canBeInstantiated() {
                return false;
            }

            // Returning true asks Skript to run deserialization of this type synchronously.
            public boolean mustSyncDeserialization() {
                return true;
            }

            @Override
            public void deserialize(Vector vector, Fields fields) throws StreamCorruptedException, NotSerializableException {
                assert false;
            }
        };
    }

    /**
     * Returns null instead of throwing, so the parse loop can skip a part that is not a number.
     */
    private static Number parseNumber(String s) {
        try {
            return Double.valueOf(s);
        } catch (java.lang.NumberFormatException e) {
            return null;
        }

    }
}
