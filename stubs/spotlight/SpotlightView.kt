// Stand-in name: the spotlight (guide view) library's view, which Java code reaches as na.e.
package spotlight

typealias SpotlightView = na.e
