// Stand-in for NeoForge's Mixin loading: a Java agent that weaves each @Inject method of the mods'
// mixins into its @Mixin target, called at the head of the named method and returning when cancelled.
package net.neoforged.fml.loading;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.neoforged.fml.ModList;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

public class MixinAgent implements ClassFileTransformer {
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    /** Mixin classes, read as bytes and never loaded, by the internal name of their target. */
    private final Map<String, List<ClassNode>> mixins = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        var agent = new MixinAgent();
        for (String config : ModList.get().mixinConfigs) {
            JsonObject json = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream(config))).getAsJsonObject();
            for (JsonElement name : json.getAsJsonArray("client")) {
                var mixin = new ClassNode();
                String path = (json.get("package").getAsString() + "." + name.getAsString()).replace('.', '/');
                new ClassReader(ClassLoader.getSystemResourceAsStream(path + ".class")).accept(mixin, 0);
                for (AnnotationNode annotation : mixin.invisibleAnnotations) {
                    if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
                        for (Object target : (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)) {
                            agent.mixins.computeIfAbsent(((Type) target).getInternalName(), k -> new ArrayList<>()).add(mixin);
                        }
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixins.containsKey(name)) {
            return null;
        }
        try {
            var target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            for (ClassNode mixin : mixins.get(name)) {
                for (MethodNode method : mixin.methods) {
                    weave(target, method);
                }
            }
            // Frames are computed without loading classes, which would load them before they are woven.
            var writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                @Override
                protected String getCommonSuperClass(String type1, String type2) {
                    return "java/lang/Object";
                }
            };
            target.accept(writer);
            return writer.toByteArray();
        } catch (RuntimeException e) {
            // The JVM drops what a transformer throws without a word.
            e.printStackTrace();
            return null;
        }
    }

    private static void weave(ClassNode target, MethodNode handler) {
        for (AnnotationNode inject : handler.visibleAnnotations == null ? List.<AnnotationNode>of() : handler.visibleAnnotations) {
            if (!inject.desc.equals("Lorg/spongepowered/asm/mixin/injection/Inject;")) {
                continue;
            }
            var copy = new MethodNode(handler.access, handler.name, handler.desc, null, null);
            handler.accept(copy);
            copy.visibleAnnotations = null;
            copy.localVariables = null;
            for (Object method : (List<?>) inject.values.get(inject.values.indexOf("method") + 1)) {
                int split = ((String) method).indexOf('(');
                for (MethodNode m : target.methods) {
                    if (m.name.equals(((String) method).substring(0, split)) && m.desc.equals(((String) method).substring(split))) {
                        m.instructions.insert(callAtHead(target.name, m, copy));
                    }
                }
            }
            target.methods.add(copy);
        }
    }

    private static InsnList callAtHead(String owner, MethodNode method, MethodNode handler) {
        var code = new InsnList();
        int callback = method.maxLocals;
        code.add(new TypeInsnNode(NEW, CALLBACK_INFO));
        code.add(new InsnNode(DUP));
        code.add(new LdcInsnNode(method.name));
        code.add(new InsnNode(ICONST_1));
        code.add(new MethodInsnNode(INVOKESPECIAL, CALLBACK_INFO, "<init>", "(Ljava/lang/String;Z)V"));
        code.add(new VarInsnNode(ASTORE, callback));
        code.add(new VarInsnNode(ALOAD, 0));
        int slot = 1;
        for (Type argument : Type.getArgumentTypes(method.desc)) {
            code.add(new VarInsnNode(argument.getOpcode(ILOAD), slot));
            slot += argument.getSize();
        }
        code.add(new VarInsnNode(ALOAD, callback));
        code.add(new MethodInsnNode(INVOKEVIRTUAL, owner, handler.name, handler.desc));
        code.add(new VarInsnNode(ALOAD, callback));
        code.add(new MethodInsnNode(INVOKEVIRTUAL, CALLBACK_INFO, "isCancelled", "()Z"));
        var proceed = new LabelNode();
        code.add(new JumpInsnNode(IFEQ, proceed));
        code.add(new InsnNode(RETURN));
        code.add(proceed);
        return code;
    }
}
