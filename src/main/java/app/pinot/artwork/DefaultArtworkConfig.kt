package app.pinot.artwork

import com.netflix.mediaclient.util.FormFactor

/** The artwork settings of this device: its form factor sizes the images that are asked for. */
class DefaultArtworkConfig(val formFactor: FormFactor)
