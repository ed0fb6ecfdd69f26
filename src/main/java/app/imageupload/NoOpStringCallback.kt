/*
 * Takes a string and does nothing with it.
 */
package app.imageupload

object NoOpStringCallback : Function1<String, Unit> {

    override fun invoke(inputText: String) {}
}
