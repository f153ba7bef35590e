/*
 * Immutable data holder pairing feedback text with timestamp, package and device strings.
 */
package app.core

data class FeedBackModel(
  val feedBackText: String,
  val timeStamp: String,
  val appPackageName: String,
  val deviceName: String
)
