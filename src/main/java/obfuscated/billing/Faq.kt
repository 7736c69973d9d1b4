package obfuscated.billing

/** A question and its answer on the FAQ screen (item_faq), as the app's server lists them. */
data class Faq(@JvmField val question: String, @JvmField val answer: String)
