/*
 * Builds, once when the class initializes, an Apollo GraphQL object type that implements the
 * interface types returned by the EntityTreatmentTypes and BoxshotTreatmentTypes companions.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotRankedBoxshotTypes {
    public static final ObjectType pinotRankedBoxshotType = new ObjectType.Builder("PinotRankedBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{EntityTreatmentTypes.Companion.getType(), BoxshotTreatmentTypes.Companion.getType()})).build();
    public static final ObjectTypeHolderKilo Companion = ObjectTypeHolderKilo.INSTANCE;
}
