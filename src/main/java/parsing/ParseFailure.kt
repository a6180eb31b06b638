package parsing

import java.io.IOException

// Data that does not decode.
class ParseFailure(message: String) : IOException(message)
