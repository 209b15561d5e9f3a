package com.solrilix.you.induce;

import com.solrilix.you.dto.BaseDTO;

/**
 * The answer of the app version check; nothing reads more than its code yet.
 */
public class AppUpGradeDto extends BaseDTO {
}
