package com.syvilin.AnesthesiologyQuiz;

/**
 * Option row details; the quiz screens only declare fields of this type.
 */
public class ListitemDetails {
}
