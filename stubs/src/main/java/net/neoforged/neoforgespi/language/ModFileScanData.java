// Stand-in for NeoForge/FML: the class annotations found in one mod file.
package net.neoforged.neoforgespi.language;

import java.util.LinkedHashSet;
import java.util.Set;

import org.objectweb.asm.Type;

public class ModFileScanData {
    private final Set<AnnotationData> annotations = new LinkedHashSet<>();

    public Set<AnnotationData> getAnnotations() { return annotations; }

    /**
     * This record keeps only the annotation and class types; FML's also carries the target kind,
     * member name and values.
     */
    public record AnnotationData(Type annotationType, Type clazz) {}
}
