package com.renvofen.pishkhan_v3.Models;

/**
 * The office of an office detail response; it carries exactly the fields of a list entry.
 */
public class Office extends OfficesResponseClass {
}
