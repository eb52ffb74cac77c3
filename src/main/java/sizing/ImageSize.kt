// coil.size.Size (ImageSize.ORIGINAL, width, height).
package sizing

typealias ImageSize = coil.size.Size
