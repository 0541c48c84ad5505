/*
 * Schema interface and union types read by the holders of this package, one per GraphQL type
 * (FeedUnion names Feed, AccountInterface names Account).
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.UnionType

public object AccountInterface { public val type: InterfaceType = InterfaceType.Builder("Account").build() }
public object ActorInterface { public val type: InterfaceType = InterfaceType.Builder("Actor").build() }
public object GraphqlInterfaceFive { public val interfaceType: InterfaceType = InterfaceType.Builder("GraphqlInterfaceFive").build() }
public object GraphqlInterfaceFour { public val interfaceType: InterfaceType = InterfaceType.Builder("GraphqlInterfaceFour").build() }
public object GraphqlInterfaceOne { public val interfaceType: InterfaceType = InterfaceType.Builder("GraphqlInterfaceOne").build() }
public object GraphqlInterfaceThree { public val interfaceType: InterfaceType = InterfaceType.Builder("GraphqlInterfaceThree").build() }
public object GraphqlInterfaceTwo { public val interfaceType: InterfaceType = InterfaceType.Builder("GraphqlInterfaceTwo").build() }
public object InterfaceTypeAlphaHolder { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeAlphaHolder").build() }
public object InterfaceTypeConstantsA { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstantsA").build() }
public object InterfaceTypeConstantsB { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstantsB").build() }
public object InterfaceTypeConstantsC { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstantsC").build() }
public object InterfaceTypeConstantsD { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstantsD").build() }
public object InterfaceTypeConstantsE { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstantsE").build() }
public object InterfaceTypeDef1 { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeDef1").build() }
public object InterfaceTypeHolder1 { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeHolder1").build() }
public object InterfaceTypeHolder2 { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeHolder2").build() }
public object InterfaceTypeHolder3 { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeHolder3").build() }
public object InterfaceTypeHolder4 { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeHolder4").build() }
public object InterfaceTypeHolder5 { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypeHolder5").build() }
public object InterfaceTypes { public val type: InterfaceType = InterfaceType.Builder("InterfaceTypes").build() }
public object LockedAchievement { public val type: InterfaceType = InterfaceType.Builder("LockedAchievement").build() }
public object NodeInterface { public val type: InterfaceType = InterfaceType.Builder("Node").build() }
public object AmberType { public val type: UnionType = UnionType("Amber") }
public object FeedUnion { public val type: UnionType = UnionType("Feed") }
public object GraphqlUnionFive { public val unionType: UnionType = UnionType("GraphqlUnionFive") }
public object GraphqlUnionFour { public val unionType: UnionType = UnionType("GraphqlUnionFour") }
public object GraphqlUnionOne { public val unionType: UnionType = UnionType("GraphqlUnionOne") }
public object GraphqlUnionThree { public val unionType: UnionType = UnionType("GraphqlUnionThree") }
public object GraphqlUnionTwo { public val unionType: UnionType = UnionType("GraphqlUnionTwo") }
public object KeyUrl { public val type: UnionType = UnionType("KeyUrl") }
public object ListingUnion { public val type: UnionType = UnionType("Listing") }
public object MediaUnion { public val type: UnionType = UnionType("Media") }
public object NovemberType { public val type: UnionType = UnionType("November") }
public object SearchResultUnion { public val type: UnionType = UnionType("SearchResult") }
public object SierraType { public val type: UnionType = UnionType("Sierra") }
public object TangoType { public val type: UnionType = UnionType("Tango") }
public object UnionTypeAlphaHolder { public val type: UnionType = UnionType("UnionTypeAlphaHolder") }
public object UnionTypeBravoHolder { public val type: UnionType = UnionType("UnionTypeBravoHolder") }
public object UnionTypeCharlieHolder { public val type: UnionType = UnionType("UnionTypeCharlieHolder") }
public object UnionTypeConstantsA { public val unionType: UnionType = UnionType("UnionTypeConstantsA") }
public object UnionTypeConstantsB { public val unionType: UnionType = UnionType("UnionTypeConstantsB") }
public object UnionTypeConstantsC { public val unionType: UnionType = UnionType("UnionTypeConstantsC") }
public object UnionTypeDataAv { public val type: UnionType = UnionType("UnionTypeDataAv") }
public object UnionTypeDataG { public val type: UnionType = UnionType("UnionTypeDataG") }
public object UnionTypeDataI { public val type: UnionType = UnionType("UnionTypeDataI") }
public object UnionTypeDataT { public val type: UnionType = UnionType("UnionTypeDataT") }
public object UnionTypeDef1 { public val type: UnionType = UnionType("UnionTypeDef1") }
public object UnionTypeDef2 { public val type: UnionType = UnionType("UnionTypeDef2") }
public object UnionTypeDeltaHolder { public val type: UnionType = UnionType("UnionTypeDeltaHolder") }
public object UnionTypeEchoHolder { public val type: UnionType = UnionType("UnionTypeEchoHolder") }
public object UnionTypeFoxtrotHolder { public val type: UnionType = UnionType("UnionTypeFoxtrotHolder") }
public object UnionTypeGolfHolder { public val type: UnionType = UnionType("UnionTypeGolfHolder") }
public object UnionTypeHolder2 { public val type: UnionType = UnionType("UnionTypeHolder2") }
public object ZuluType { public val type: UnionType = UnionType("Zulu") }
