package app.schema;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotRankedBoxshotTypes {
    public static final ObjectType pinotRankedBoxshotType = new ObjectType("PinotRankedBoxshotEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{EntityTreatmentTypes.Companion.getType(), BoxshotTreatmentTypes.Companion.getType()}), 2, null);
    public static final ObjectTypeHolderKilo Companion = new ObjectTypeHolderKilo(null);
}
