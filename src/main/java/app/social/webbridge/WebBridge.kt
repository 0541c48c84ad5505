package app.social.webbridge

/** The social web app's host view: loads the app and initialises it. */
interface WebBridge {
    fun init(initConfig: InitConfig)

    fun setupWebView(url: String)
}

/** Hears the web app's bridge become ready or fail. */
interface WebBridgeListener {
    fun onWebBridgeReady()

    fun onUnrecoverableError()
}

/** Hears what the web app's views ask of the screen that shows them. */
interface ViewListener {
    fun onClose()

    fun onGoToGame()

    fun onOpenUrl(url: String, useExternalBrowser: Boolean)

    fun onViewReady()
}

/** What the SDK lets the web app do. */
enum class Capability {
    OPEN_URL
}

/** The web app's views, by the name it knows them by. */
enum class ViewType(val value: String) {
    FRIENDS_LIST("friendsList"),
    ACTION_SHEET("actionSheet")
}

/** The tag under which the scripts sent to the web app are logged. */
object WebBridgeScripts : logging.LogTag("nf_WebBridgeScripts")
