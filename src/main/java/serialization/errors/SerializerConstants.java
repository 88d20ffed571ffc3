/*
 * Builds four shared lookup objects once, when the class is first loaded. Two are CachedLookup
 * instances around the two JsonLambda serializer lookups. The other two are CachedTypeLookup
 * instances around two ContextLambda values. FeatureFlags.enabled sets the first constructor
 * argument of all four: 0 when enabled, 1 when not.
 */
package serialization.errors;

import app.ui.JsonLambda;

import coroutinecontext.ContextLambda;

import lookupcache.CachedLookup;
import lookupcache.CachedTypeLookup;
import lookupcache.FeatureFlags;

public abstract class SerializerConstants {
    public static final CachedLookup nullableIntDescriptor;
    public static final CachedTypeLookup longDescriptor;
    public static final CachedTypeLookup nullableLongDescriptor;
    public static final CachedLookup intDescriptor;

    static {
        JsonLambda serializerLookup = JsonLambda.SerializerLookup;
        // The flag is read only here during class initialisation, so later changes to
        // FeatureFlags.enabled do not affect these constants.
        boolean ENABLED = FeatureFlags.enabled;
        int i = 1;
        
        intDescriptor = ENABLED ? new CachedLookup(0, serializerLookup) : new CachedLookup(i, serializerLookup);

        serializerLookup = JsonLambda.SerializerLookupOrNull;
        
        nullableIntDescriptor = ENABLED ? new CachedLookup(0, serializerLookup) : new CachedLookup(i, serializerLookup);

        ContextLambda resolveTypes = ContextLambda.resolveTypes;

        longDescriptor = ENABLED ? new CachedTypeLookup(0, resolveTypes) : new CachedTypeLookup(i, resolveTypes);
        
        resolveTypes = ContextLambda.unusedSlot;
        
        nullableLongDescriptor = ENABLED ? new CachedTypeLookup(0, resolveTypes) : new CachedTypeLookup(i, resolveTypes);
    }
}
