package es.dorrodor.sealsignbss;

/**
 * Empty abstract class with no fields or methods.
 */
abstract class BaseSignView {}
