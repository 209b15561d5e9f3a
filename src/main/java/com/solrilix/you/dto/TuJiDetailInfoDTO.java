/*
 * Response whose detail payload arrives under content rather than data.
 */
package com.solrilix.you.dto;

import com.solrilix.you.model.home.TuJiDetailInfo;

public class TuJiDetailInfoDTO extends BaseDTO {

    public TuJiDetailInfo content;
}
