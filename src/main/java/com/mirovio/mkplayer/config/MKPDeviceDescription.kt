package com.mirovio.mkplayer.config

/**
 * A device that needs the surface workaround, named by its device name or by its model name.
 */
sealed class MKPDeviceDescription(val name: String) {
    class DeviceName(name: String) : MKPDeviceDescription(name)
    class ModelName(name: String) : MKPDeviceDescription(name)
}
