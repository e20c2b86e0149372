/*
 * Builds a schema object for a message class by asking a field-info factory about the class and
 * picking helper sets from the answer. The no-argument constructor combines
 * ExtensionRegistry.getInstance() with a factory that is looked up by class name at runtime, or
 * with DEFAULT_MESSAGE_INFO_FACTORY when that lookup fails. createSchema makes two choices.
 * Whether the class is an m4_2 subtype picks the getLite or the getFull helpers for accessors,
 * lists, maps and extensions. Whether the field info reports the PROTO2 structure decides if an
 * extension schema is passed at all.
 */
package app.core;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y4_2;

public final class GeneratedMessageSchemaFactory implements SchemaFactory {
    public static final FieldInfoFactory DEFAULT_MESSAGE_INFO_FACTORY = new NoopMessageInfoFactory();
    public final FieldInfoFactory messageInfoFactory;

    public GeneratedMessageSchemaFactory() {
        this(new ComposedMessageInfoFactory(ExtensionRegistry.getInstance(), loadMessageInfoFactory()));
    }

    // Falls back to the default factory when the descriptor-based one is not available.
    public static FieldInfoFactory loadMessageInfoFactory() {
        try {
            // Any exception here, whether the class is missing, the method cannot be resolved or
            // the call itself fails, is caught and returns the default.
            return (FieldInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            return DEFAULT_MESSAGE_INFO_FACTORY;
        }
    }

    public static boolean isProto2(FieldInfo fieldInfo) {
        // True only when getCount() equals MessageStructure.PROTO2; createSchema uses this to
        // decide whether to supply an extension schema.
        return fieldInfo.getCount() == MessageStructure.PROTO2;
    }

    @Override // app.core.SchemaFactory
    public final <T> x4_2<T> createSchema(Class<T> cls) {
        // The class is passed to y4_2.zza before the field info is requested.
        y4_2.zza(cls);
        FieldInfo fieldInfo = this.messageInfoFactory.getFieldInfo(cls);
        // Field info that is not valid goes through s4_2.h with the full set of helpers; valid
        // info takes the u4_2.a branch below, which passes only getError() and an extension
        // schema.
        if (!fieldInfo.isValid()) {
            if (m4_2.class.isAssignableFrom(cls)) {
                if (isProto2(fieldInfo)) {
                    return s4_2.h(cls, fieldInfo, FieldAccessors.getLite(), ListSchema.getLite(), y4_2.zzc(), ExtensionSchemaProvider.getLite(), MapFieldSchemas.getLite());
                }
                // Without the PROTO2 structure the extension schema argument is null; the
                // full-helper branch below does the same, and it also switches from y4_2.zza() to
                // y4_2.zzb().
                return s4_2.h(cls, fieldInfo, FieldAccessors.getLite(), ListSchema.getLite(), y4_2.zzc(), null, MapFieldSchemas.getLite());
            }
            if (isProto2(fieldInfo)) {
                return s4_2.h(cls, fieldInfo, FieldAccessors.getFull(), ListSchema.getFull(), y4_2.zza(), ExtensionSchemaProvider.getFull(), MapFieldSchemas.getFull());
            }
            return s4_2.h(cls, fieldInfo, FieldAccessors.getFull(), ListSchema.getFull(), y4_2.zzb(), null, MapFieldSchemas.getFull());
        }
        if (m4_2.class.isAssignableFrom(cls)) {
            return u4_2.a(y4_2.zzc(), ExtensionSchemaProvider.getLite(), fieldInfo.getError());
        }
        return u4_2.a(y4_2.zza(), ExtensionSchemaProvider.getFull(), fieldInfo.getError());
    }

    public GeneratedMessageSchemaFactory(FieldInfoFactory fieldInfoFactory) {
        // The argument passes through NullChecks.checkNotNull, labelled messageInfoFactory, before
        // it is stored.
        this.messageInfoFactory = NullChecks.checkNotNull(fieldInfoFactory, "messageInfoFactory");
    }
}
