// Stand-in for Mixin as NeoForge loads it: a Java agent that weaves the mods' mixins.
package net.neoforged.fml.loading;

import com.google.gson.JsonParser;
import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import net.neoforged.fml.ModList;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public class MixinAgent implements ClassFileTransformer {
    private static final Type CALLBACK_INFO = Type.getObjectType("org/spongepowered/asm/mixin/injection/callback/CallbackInfo");
    private final Map<String, ClassNode> mixins = new HashMap<>();
    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        var agent = new MixinAgent();
        for (String config : ModList.get().values("config")) {
            var json = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream(config))).getAsJsonObject();
            // Reads only the config's client array; Mixin also applies its mixins and server
            // arrays.
            for (var name : json.getAsJsonArray("client")) {
                var mixin = new ClassNode();
                String path = json.get("package").getAsString().replace('.', '/') + "/" + name.getAsString() + ".class";
                new ClassReader(ClassLoader.getSystemResourceAsStream(path)).accept(mixin, 0);
                // Keys on the first @Mixin target only, whereas Mixin weaves every listed target.
                agent.mixins.put(((Type) first(mixin.invisibleAnnotations)).getInternalName(), mixin);
            }
        }
        instrumentation.addTransformer(agent);
    }
    /** @Mixin's first target, or @Inject's first method. */
    private static Object first(List<AnnotationNode> annotations) {
        return annotations == null ? null : ((List<?>) annotations.get(0).values.get(1)).get(0);
    }
    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        ClassNode mixin = mixins.remove(name);
        if (mixin == null) return null;
        var target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        for (MethodNode handler : mixin.methods) {
            Object method = first(handler.visibleAnnotations);
            if (method == null) continue;
            for (MethodNode m : target.methods) {
                // Needs the full name and descriptor; Mixin also accepts a bare method name.
                if (method.equals(m.name + m.desc)) {
                    m.instructions.insert(callAtHead(name, m, handler));
                }
            }
            target.methods.add(handler);
        }
        var writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
        target.accept(writer);
        return writer.toByteArray();
    }
    private static InsnList callAtHead(String owner, MethodNode method, MethodNode handler) {
        var head = new MethodNode();
        var code = new GeneratorAdapter(head, method.access, method.name, method.desc);
        code.newInstance(CALLBACK_INFO);
        code.dup();
        code.push(method.name);
        // Always cancellable here; in Mixin the callback can cancel only when @Inject sets
        // cancellable.
        code.push(true);
        code.invokeConstructor(CALLBACK_INFO, Method.getMethod("void <init>(String, boolean)"));
        code.visitVarInsn(Opcodes.ASTORE, method.maxLocals);
        code.loadThis();
        code.loadArgs();
        code.visitVarInsn(Opcodes.ALOAD, method.maxLocals);
        code.invokeVirtual(Type.getObjectType(owner), new Method(handler.name, handler.desc));
        code.visitVarInsn(Opcodes.ALOAD, method.maxLocals);
        code.invokeVirtual(CALLBACK_INFO, Method.getMethod("boolean isCancelled()"));
        var proceed = code.newLabel();
        code.ifZCmp(GeneratorAdapter.EQ, proceed);
        code.returnValue();
        code.mark(proceed);
        return head.instructions;
    }
}
