/*
 * Bundles eight device properties as star-projected Optional values, so each wrapped value's type
 * is unchecked; equality compares all eight.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class NGPAndroidSdkConfigParams(
  val memoryInMB: Optional<*>,
  val manufacturer: Optional<*>,
  val modelName: Optional<*>,
  val osApi: Optional<*>,
  val chipset: Optional<*>,
  val chipsetHardware: Optional<*>,
  val formFactor: Optional<*>,
  val nrdpDeviceModel: Optional<*>,
)
