package ru.bravazo.extraae.asm.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

/**
 * Computes frames without loading classes: supertypes are read from the class files on the class
 * path, so classes being transformed are never loaded early.
 */
public class ComputeFramesClassWriter extends ClassWriter {

    /**
     * Only COMPUTE_FRAMES is passed; ASM also computes max stack and locals whenever it computes
     * frames.
     */
    public ComputeFramesClassWriter() {
        super(COMPUTE_FRAMES);
    }

    /**
     * The first class of b's superclass chain that is also in a's chain. Interfaces and classes
     * whose bytes cannot be read end up at java/lang/Object.
     */
    @Override
    protected String getCommonSuperClass(String a, String b) {
        // For example, ArrayList and LinkedList: a's chain is ArrayList, AbstractList,
        // AbstractCollection, Object; walking LinkedList, AbstractSequentialList, AbstractList
        // stops at java/util/AbstractList.
        List<String> chain = new ArrayList<>();
        for (String c = a; c != null; c = superName(c)) chain.add(c);
        // Each chain starts with the class itself, so if b is a superclass of a, the result is b.
        for (String c = b; c != null; c = superName(c)) if (chain.contains(c)) return c;
        return "java/lang/Object";
    }

    private static String superName(String name) {
        // Falls back to this class's loader when the thread has no context loader.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ComputeFramesClassWriter.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(name + ".class")) {
            // A missing resource ends the chain, as does java/lang/Object, whose super name ASM
            // reports as null.
            return in == null ? null : new ClassReader(in).getSuperName();
        } catch (IOException e) {
            // An unreadable class file also ends the chain, so the result drops to
            // java/lang/Object.
            return null;
        }
    }
}
